// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a bottom sheet with an
// optional title and a list of choices (with icons); a tap reports the choice and dismisses the sheet.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] texts;
    private final int[] icons;
    private final OnSelectListener onSelectListener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.texts = data == null ? new String[0] : data;
        this.icons = iconIds == null ? new int[0] : iconIds;
        this.onSelectListener = listener;
    }

    private TextView row(CharSequence text) {
        int pad = XPopupUtils.dp2px(getContext(), 14);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    protected View onCreateImplView() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        float r = popupInfo == null ? 0 : popupInfo.borderRadius;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        column.setBackground(bg);
        if (!TextUtils.isEmpty(title)) column.addView(row(title));
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            TextView item = row(texts[i]);
            if (i < icons.length) item.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
            item.setOnClickListener(v -> {
                if (onSelectListener != null) onSelectListener.onSelect(position, texts[position]);
                if (popupInfo == null || popupInfo.autoDismiss) dismiss();
            });
            column.addView(item);
        }
        return column;
    }
}
