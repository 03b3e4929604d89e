/*
 * Re-exposes resource ids of the app's generated R class in nested groups by resource type:
 * layouts, view ids, drawables, colours, one dimension and styleable attributes. Code in this
 * package reads them here instead of importing the app's R directly. Nothing is computed, and each
 * nested class copies its values when it is first initialized.
 */
package com.lorrorix.res;

import com.lorrorix.taxi.driver.R;

/**
 * The app's R under the names the widgets use: each field is the R value of the same name.
 */
public class ResIds {

    /**
     * Protected and empty: every member is static, so no instance is needed, but a subclass can
     * still extend the class.
     */
    protected ResIds() {
    }

    /**
     * Layout resource ids, the kind passed to a layout inflater.
     */
    public static final class Layout {
        public static final int dialog_next = R.layout.dialog_next;
        public static final int button_next_dialog = R.layout.button_next_dialog;
        public static final int dialog_account_bottom_sheet = R.layout.dialog_account_bottom_sheet;
        public static final int layout_add_account = R.layout.layout_add_account;
        public static final int single_select_item = R.layout.single_select_item;
        public static final int slide_confirm_btn_layout = R.layout.slide_confirm_btn_layout;
    }

    /**
     * View ids, as used to find views by id.
     */
    public static final class Id {
        public static final int content = R.id.content;
        public static final int action_layout = R.id.action_layout;
        public static final int account = R.id.account;
        public static final int unbind = R.id.unbind;
        public static final int cancel = R.id.cancel;
        public static final int account_type_text = R.id.account_type_text;
        public static final int right_icon = R.id.right_icon;
        public static final int tag_content = R.id.tag_content;
        public static final int avatar = R.id.avatar;
        public static final int single_select_item_text = R.id.single_select_item_text;
        public static final int single_select_btn = R.id.single_select_btn;
    }

    public static final class Drawable {
        public static final int ic_add_account = R.drawable.ic_add_account;
        public static final int ic_arrow_right = R.drawable.ic_arrow_right;
        public static final int ic_delete = R.drawable.ic_delete;
        public static final int ic_ticks = R.drawable.ic_ticks;
        public static final int slide_check = R.drawable.slide_check;
    }

    /**
     * These are colour resource ids, not colour values, so they must be resolved through Resources
     * or a Context before they are drawn.
     */
    public static final class Color {
        public static final int confirm_green = R.color.confirm_green;
        public static final int main_red_color = R.color.main_red_color;
        public static final int divider_color = R.color.divider_color;
    }

    /**
     * A dimension resource id; the pixel size comes from resolving it, not from this int.
     */
    public static final class Dimen {
        public static final int slide_comfirm_button_height = R.dimen.slide_comfirm_button_height;
    }

    /**
     * The int[] fields hold the same array objects as R, not copies, so writing into them would
     * change R's arrays too. Each int field is a position in the SingleSelectList or
     * SlideConfirmButton array named by its prefix, as used when reading attributes obtained with
     * that array.
     */
    public static final class Styleable {
        public static final int[] SingleSelectList = R.styleable.SingleSelectList;
        public static final int SingleSelectList_items = R.styleable.SingleSelectList_items;
        public static final int[] SlideConfirmButton = R.styleable.SlideConfirmButton;
        public static final int SlideConfirmButton_confirm_text = R.styleable.SlideConfirmButton_confirm_text;
        public static final int SlideConfirmButton_confirm_bg_color = R.styleable.SlideConfirmButton_confirm_bg_color;
        public static final int SlideConfirmButton_slide_background = R.styleable.SlideConfirmButton_slide_background;
        public static final int SlideConfirmButton_width = R.styleable.SlideConfirmButton_width;
        public static final int SlideConfirmButton_height = R.styleable.SlideConfirmButton_height;
        public static final int SlideConfirmButton_confirm_icon = R.styleable.SlideConfirmButton_confirm_icon;
        public static final int SlideConfirmButton_confirm_textSize = R.styleable.SlideConfirmButton_confirm_textSize;
        public static final int SlideConfirmButton_slide_radius = R.styleable.SlideConfirmButton_slide_radius;
    }
}
