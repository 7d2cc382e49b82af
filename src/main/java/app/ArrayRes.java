/*
 * Four int constants name array resources; the values are consecutive, each one higher than the
 * one before.
 */
package app;

public final class ArrayRes {

    public static final int material_colors = 2130903040;
    public static final int spinner_list_item_array_all = 2130903041;
    public static final int spinner_list_item_array_outstation = 2130903042;
    public static final int spinner_list_item_array_rental = 2130903043;
}
