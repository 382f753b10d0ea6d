/*
 * Supplies a layout, a title and click handlers to BaseDialog, and forwards each photo choice to
 * the activity that opened it by checking that activity's concrete type.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.AuthStatusActivity;
import com.a3733.gamebox.ui.account.AuthenticationActivity;

import butterknife.BindView;

/**
 * Where the photos of the identity card come from on the real-name screens: taken now or from the
 * gallery (both sides at once on the status screen); the screen uploads them.
 */
public class UserAuthenticationDialog extends BaseDialog {

    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.tvGallery)
    TextView tvGallery;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public UserAuthenticationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_id_card_photo);
    }

    /**
     * Nothing to load here, since the choices are fixed by the layout.
     */
    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        // Each choice closes the dialog first; an activity that is neither of the two screens gets
        // only the close.
        tvCamera.setOnClickListener(v -> {
            dismiss();
            if (activity instanceof AuthStatusActivity) {
                ((AuthStatusActivity) activity).openCamera();
            } else if (activity instanceof AuthenticationActivity) {
                ((AuthenticationActivity) activity).openCamera();
            }
        });
        // The gallery method differs by screen, while the camera path calls the same-named method
        // on both.
        tvGallery.setOnClickListener(v -> {
            dismiss();
            if (activity instanceof AuthStatusActivity) {
                ((AuthStatusActivity) activity).openGalleryTwo();
            } else if (activity instanceof AuthenticationActivity) {
                ((AuthenticationActivity) activity).openGallerySingle();
            }
        });
        // Cancel only closes the dialog; no screen is told.
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
