// Stand-in for the vendor's common library: a dialog to edit a name, with cancel and confirm.
package com.piano.xiuzcommonlibrary.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class TipTextComfirmDialog extends DialogFragment {
    private OnclcikListenr listener;

    public interface OnclcikListenr {
        void oncacel(TipTextComfirmDialog d);

        void onRight(TipTextComfirmDialog d, String name);
    }

    public static TipTextComfirmDialog newInstance(String name, String title, String hint, int type) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("title", title);
        args.putString("hint", hint);
        TipTextComfirmDialog dialog = new TipTextComfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnclcikListenr(OnclcikListenr l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        TextView title = new TextView(getContext());
        title.setText(args.getString("title") == null ? "保存视频" : args.getString("title"));
        root.addView(title);
        EditText edit = new EditText(getContext());
        edit.setSingleLine();
        edit.setText(args.getString("name"));
        edit.setHint(args.getString("hint"));
        root.addView(edit);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext()), ok = new Button(getContext());
        cancel.setText("取消");
        ok.setText("确定");
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.oncacel(this);
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (listener != null) listener.onRight(this, edit.getText().toString());
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        return root;
    }
}
