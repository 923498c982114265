/*
 * Groups custom-view attribute ids into two arrays, each paired with index constants giving an
 * attribute's position in its array, so values can be read from a styled-attributes array by
 * index.
 */
package cn.selmezo.sjdp;

public final class StyleableIds {
    /**
     * Order matters: each progressview index constant points into this array, so
     * progressview_radius = 4 selects the fifth id, 2130771978.
     */
    public static final int[] progressview = {
            2130771974, 2130771975, 2130771976,
            2130771977, 2130771978, 2130771979
    };
    public static final int progressview_max = 0;
    public static final int progressview_progress = 1;
    public static final int progressview_progressDrawable = 2;
    public static final int progressview_background = 3;
    public static final int progressview_radius = 4;
    public static final int progressview_poiner = 5;
    public static final int[] roundedimageview = {
            2130771968, 2130771969,
            2130771970, 2130771971,
            2130771972, 2130771973
    };
    public static final int roundedimageview_border_thickness = 0;
    public static final int roundedimageview_border_inside_thickness = 1;
    public static final int roundedimageview_border_outside_thickness = 2;
    public static final int roundedimageview_border_color = 3;
    public static final int roundedimageview_border_inside_color = 4;
    public static final int roundedimageview_border_outside_color = 5;

}
