package com.belrero.jiangxirescuejava.utlis;

import android.content.Context;

import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;
import com.belrero.jiangxirescuejava.widget.dialog.LinkageDialog;

/**
 * Shows the app's confirm dialogs in one call. The callbacks are passed cancel first, then confirm;
 * each callback dismisses the dialog itself.
 */
public class DialogHelper {

    public static void showComfirmDialog(Context context, String title, String content, String cancelText,
                                         String okText, ComfirmDialog.DialogOnclick cancelClick,
                                         ComfirmDialog.DialogOnclick okClick) {
        ComfirmDialog dialog = new ComfirmDialog(context);
        dialog.setButtonText(cancelText, okText);
        // setperClick takes the confirm handler first.
        dialog.setperClick(okClick, cancelClick);
        dialog.showDialog(title, content);
    }

    public static void showLinkageDialog(Context context, String title, String tips, String content,
                                         String cancelText, String okText, LinkageDialog.DialogOnclick cancelClick,
                                         LinkageDialog.DialogOnclick okClick) {
        LinkageDialog dialog = new LinkageDialog(context);
        dialog.setButtonText(cancelText, okText);
        dialog.setperClick(okClick, cancelClick);
        dialog.showDialog(title, tips, content);
    }
}
