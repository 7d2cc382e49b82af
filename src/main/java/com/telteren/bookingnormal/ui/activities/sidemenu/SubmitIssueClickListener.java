package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

/**
 * Submit button of the help screen: sends the issue once both the title and the description are
 * filled in.
 */
class SubmitIssueClickListener implements View.OnClickListener {
    final HelpActivity activity;

    SubmitIssueClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.binding.titleField.getText().toString().trim())) {
            activity.binding.titleField.setError(activity.getString(StringIds.err_please_enter_subject));
            activity.binding.titleField.requestFocus();
        } else if (TextUtils.isEmpty(activity.binding.descriptionField.getText().toString().trim())) {
            activity.binding.descriptionField.setError(activity.getString(StringIds.str_please_enter_description));
            activity.binding.descriptionField.requestFocus();
        } else {
            activity.submitIssue();
        }
    }
}
