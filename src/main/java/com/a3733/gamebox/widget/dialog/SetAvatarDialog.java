/*
 * Offers camera, gallery and cancel. Either source first closes the dialog and then asks the host
 * to open that source, which happens only when the host is the profile screen; on any other host
 * the choice just closes the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import butterknife.BindView;

/**
 * Where the new avatar comes from, on the profile screen: a photo taken now or one from the
 * gallery; the profile screen uploads it.
 */
public class SetAvatarDialog extends BaseDialog {

    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.tvGallery)
    TextView tvGallery;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public SetAvatarDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_set_avatar);
    }

    /**
     * Nothing to preload; the choices are fixed in the layout.
     */
    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        // The dialog closes before the host is asked, so it is gone by the time the camera or
        // gallery opens.
        tvCamera.setOnClickListener(v -> {
            dismiss();
            if (activity instanceof MyProfileActivity) {
                ((MyProfileActivity) activity).openCamera();
            }
        });
        tvGallery.setOnClickListener(v -> {
            dismiss();
            if (activity instanceof MyProfileActivity) {
                ((MyProfileActivity) activity).openGallerySingle();
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
