/*
 * Lists languages and marks one row as selected with a tick. selectedPosition is the only
 * selection state; onBindViewHolder shows the tick on the row whose position equals it.
 * LanguageClickListener moves the selection on a tap and then passes the language to the
 * subclass's onLanguageSelected.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBaseBinding;

import com.telteren.bookingnormal.ui.models.MasterDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Languages the app can be shown in, one row each with a tick on the selected one. A tap selects
 * the row and hands the language to onLanguageSelected.
 */
public abstract class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    /**
     * Package-visible so LanguageClickListener can read the tapped language; kept as given, so it
     * must not be null, since getItemCount reads its size.
     */
    final ArrayList<MasterDataModel.Language> languages;
    private final int layoutId;
    /**
     * Starts at 0, so the first row is ticked until setSelectedPosition is called.
     */
    int selectedPosition;

    protected LanguageAdapter(ArrayList<MasterDataModel.Language> languages, int layoutId) {
        this.languages = languages;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are redrawn so the old tick disappears and the new one appears in one pass.
        notifyDataSetChanged();
    }

    public void addLanguages(List<MasterDataModel.Language> list) {
        // The size before addAll is the first new row: 4 languages plus 2 reports rows 4 and 5.
        int start = languages.size();
        languages.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.binding.titleView.setText(languages.get(position).getName());
        // INVISIBLE rather than GONE keeps the tick's space in every row, ticked or not.
        holder.binding.tickIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public abstract void onLanguageSelected(MasterDataModel.Language language);

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        final CheckItemBaseBinding binding;

        LanguageViewHolder(CheckItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener sits on rootContainer, so a tap anywhere in that container selects the
            // row.
            binding.rootContainer.setOnClickListener(new LanguageClickListener(this, LanguageAdapter.this));
        }
    }
}
