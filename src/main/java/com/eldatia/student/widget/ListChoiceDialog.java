/*
 * Dialog that shows a plain list of strings and reports which index was tapped. Builder collects
 * the context, the items, the click listener and the cancelable flag. create builds a ListView
 * with a one-line-per-item adapter, sets it as the content, and applies the flag.
 */
package com.eldatia.student.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eldatia.student.R;

/**
 * <pre>
 *     @desc : 自定义LitvView显示的Dialog
 * </pre>
 */
public class ListChoiceDialog extends Dialog {
    public ListChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public ListChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ListChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        public Context mContext;
        public String[] mItems;
        public OnClickListener mOnClickListener;
        /**
         * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called
         * before create.
         */
        public boolean mCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Unlike setItems, this does not return the builder, so it cannot be chained.
         */
        public void setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
        }

        /**
         * Must be called before create, because the adapter and the click handler read these
         * fields there.
         */
        public Builder setItems(String items[], OnClickListener listener) {
            this.mItems = items;
            this.mOnClickListener = listener;
            return this;
        }

        public ListChoiceDialog create() {
            // The dialog is final so the click lambda can pass it to the listener, which lets the
            // listener dismiss it.
            final ListChoiceDialog dialog = new ListChoiceDialog(mContext, R.style.Theme_AppCompat_Light_Dialog);
            ListView listView = new ListView(mContext);
            listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems));
            // The listener receives the dialog and the tapped position. The dialog is not closed
            // here, so closing it is left to the listener.
            listView.setOnItemClickListener((adapterView, view, position, id) -> mOnClickListener.onClick(dialog, position));
            dialog.setContentView(listView);
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
