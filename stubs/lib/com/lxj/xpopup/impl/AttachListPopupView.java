// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: an attached popup with a
// list of texts (and icons). The list is the view with id recyclerView in bindLayoutId, or a plain
// list when bindLayoutId is 0; each row is bindItemLayoutId (text in tv_text, icon in iv_image) or a
// plain row. Tapping a row reports it to the OnSelectListener and dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.SmartDivider;

public class AttachListPopupView extends AttachPopupView {
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    protected int contentGravity = Gravity.CENTER;
    private String[] texts = new String[0];
    private int[] icons = new int[0];
    private OnSelectListener onSelectListener;
    private RecyclerView list;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View onCreateImplView() {
        // With bindLayoutId 0, this stub builds the list in code as a white RecyclerView with
        // rounded corners; XPopup inflates a layout bundled with the library instead.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setId(R.id.recyclerView);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(popupInfo == null ? 0 : popupInfo.borderRadius);
        recyclerView.setBackground(bg);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        SmartDivider divider = new SmartDivider(getContext(), LinearLayoutManager.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(getContext(), R.color._xpopup_list_divider));
        line.setSize(10, XPopupUtils.dp2px(getContext(), 0.5f));
        divider.setDrawable(line);
        list.addItemDecoration(divider);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // With bindItemLayoutId 0, rows come from plainRow, with black text whatever the
                // theme; XPopup inflates a bundled item layout instead.
                return new RecyclerView.ViewHolder(bindItemLayoutId != 0
                        ? LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false) : plainRow()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(R.id.tv_text);
                if (text != null) {
                    text.setText(texts[position]);
                    text.setGravity(contentGravity);
                }
                ImageView icon = holder.itemView.findViewById(R.id.iv_image);
                if (icon != null) {
                    boolean has = position < icons.length;
                    icon.setVisibility(has ? VISIBLE : GONE);
                    if (has) icon.setImageResource(icons[position]);
                }
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) return;
                    if (onSelectListener != null) onSelectListener.onSelect(pos, texts[pos]);
                    if (popupInfo == null || popupInfo.autoDismiss) dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return texts.length;
            }
        });
    }

    private View plainRow() {
        int pad = XPopupUtils.dp2px(getContext(), 12);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        icon.setId(R.id.iv_image);
        row.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(getContext());
        text.setId(R.id.tv_text);
        text.setTextColor(Color.BLACK);
        text.setPadding(pad / 2, 0, 0, 0);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        texts = data == null ? new String[0] : data;
        icons = iconIds == null ? new int[0] : iconIds;
        if (list != null && list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
        return this;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        onSelectListener = selectListener;
        return this;
    }
}
