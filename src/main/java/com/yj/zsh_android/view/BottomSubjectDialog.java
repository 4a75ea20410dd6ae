/*
 * Shows a bottom dialog listing SubjectBean items in a three-column grid and reports the
 * description of the chosen one. Tapping an item stores its index and passes it to
 * DialogSubjectAdapter.setPosition. Confirm looks up that index in the same list the adapter was
 * built from, hands the description to the onSubjectSelect callback and dismisses. Views are bound
 * in onCreate, which runs on the first show().
 */
package com.yj.zsh_android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.DialogSubjectAdapter;
import com.yj.zsh_android.bean.SubjectBean;

import java.util.List;

public class BottomSubjectDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private Context context;
    private DialogSubjectAdapter dialogSubjectAdapter;
    private List<SubjectBean> subjectBeans;
    private onSubjectSelect onSubjectSelect;
    /**
     * Index of the tapped item. It stays 0 if nothing is tapped, so confirm then reports the first
     * bean, which requires a non-empty list.
     */
    private int select = 0;


    public void setOnSubjectSelect(BottomSubjectDialog.onSubjectSelect onSubjectSelect) {
        this.onSubjectSelect = onSubjectSelect;
    }

    public BottomSubjectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Uses the dialog_bg style and keeps the list reference passed in; the grid shows these beans.
     */
    public BottomSubjectDialog(@NonNull Context context, List<SubjectBean> subjectBeans) {
        super(context, R.style.dialog_bg);
        this.subjectBeans = subjectBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sunject_layout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_subject);
        tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvTitle = findViewById(R.id.tv_dialog_title);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        dialogSubjectAdapter = new DialogSubjectAdapter(subjectBeans);
        recyclerView.setAdapter(dialogSubjectAdapter);
        dialogSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialogSubjectAdapter.setPosition(position);
                select = position;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set before confirm is tapped, because it is called without
                // a null check.
                onSubjectSelect.onSelect(subjectBeans.get(select).description);
                dismiss();
            }
        });

    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes to the layout's title view. Before
     * onCreate has run, tvTitle is null and the call does nothing, so call it after show().
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public interface onSubjectSelect {
        void onSelect(String content);
    }

}
