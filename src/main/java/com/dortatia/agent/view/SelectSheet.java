/*
 * A bottom sheet with camera, album and cancel rows. The listener is the hosting context when it
 * implements onClickBottomListener; it is taken in onAttach and cleared in onDetach. The "type"
 * argument is read when the view is built and passed back unchanged with the chosen position.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatia.agent.R;

/**
 * 底部弹出的选图方式：拍照（position 0）或相册（position 1）。
 * 参数 "type" 原样回传；宿主 Activity 实现 onClickBottomListener 接收选择
 */
public class SelectSheet extends BottomSheetDialogFragment {

    private onClickBottomListener listener;
    private int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets no listener, so the two choices only
        // close the sheet.
        if (context instanceof onClickBottomListener) {
            listener = (onClickBottomListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, or without the key, type stays 0.
            type = getArguments().getInt("type", 0);
        }
        View view = inflater.inflate(R.layout.dialog_select_sheet, container, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> select(0));
        view.findViewById(R.id.tv_album).setOnClickListener(v -> select(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void select(int position) {
        // Either choice closes the sheet first, even when no listener is set to receive it.
        dismiss();
        if (listener != null) {
            listener.onSlectClick(position, type);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface onClickBottomListener {
        /**
         * @param position 0 拍照，1 相册
         * @param type     打开时传入的 "type"
         */
        void onSlectClick(int position, int type);
    }
}
