/*
 * Builds the add-collection form: title, subtitle, a cover image picked from the gallery, chosen
 * games shown as removable tags, and an introduction. init wires the toolbar submit button and the
 * click listeners. The game picker is a separate screen started for a result, and onActivityResult
 * feeds its returned list into setSelectedGames, which rebuilds the tags. selectedGames is the
 * shared state: tag clicks remove from it, submit checks its size, and it is handed back to the
 * picker each time the picker opens.
 */
package com.a3733.gamebox.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;

import image.ImageLoader;

import util.DialogUtil;
import util.ViewPaddingUtil;
import util.ToastUtil;

import common.CollectionUtils;

import util.DensityUtil;

/**
 * 添加合集
 */
public class AddCollectionActivity extends BaseActivity {

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etSubtitle)
    EditText etSubtitle;
    @BindView(R.id.llImage)
    View llImage;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.llSelectGame)
    View llSelectGame;
    @BindView(R.id.tagGame)
    TagGroup tagGame;
    @BindView(R.id.etIntroduction)
    EditText etIntroduction;
    @BindView(R.id.tvNorm)
    TextView tvNorm;

    /**
     * Null until the first picker result arrives; after that it is the list object given to
     * setSelectedGames, or a fresh empty list.
     */
    public List<BeanGame> selectedGames;

    public static void start(Context context) {
        Intent i = new Intent(context, AddCollectionActivity.class);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection;
    }

    @Override
    public void initData() {
        
    }

    /**
     * Turns the toolbar's right-hand text into a styled submit button. throttleFirst passes the
     * first tap in each 500 ms window and drops the rest, so a quick double tap calls submit once.
     */
    public final void setupSubmitButton() {
        toolbar.tv_right_title.setText(getString(R.string.submit));
        toolbar.tv_right_title.setVisibility(View.VISIBLE);
        toolbar.tv_right_title.setTextColor(
                getResources().getColor(R.color.white));
        toolbar.tv_right_title.setBackgroundResource(
                R.drawable.layer_list_download_normal);
        ViewPaddingUtil.setTextSize(toolbar.tv_right_title, DensityUtil.dp2px(21.0F));
        RxView.clicks(toolbar.tv_right_title)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });
    }

    /**
     * Tapping the tag removes its game from selectedGames and its view from tagGame, and hides
     * tagGame once the list is empty. Example: with 2 games, tapping one leaves 1 and the group
     * stays visible; tapping the last one sets it GONE.
     */
    public final View createSelectedGameView(BeanGame game) {
        final View itemView = View.inflate(this, R.layout.item_add_collection_select_game, null);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(game.getTitle());
        }

        RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        selectedGames.remove(game);
                        tagGame.removeView(itemView);
                        tagGame.setVisibility(selectedGames.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                });

        return itemView;
    }

    /**
     * Null or empty input clears the tags and resets to a new empty list. Otherwise the given list
     * itself becomes selectedGames, so the adapter's getCount and the tag-click removals work on
     * the same list.
     */
    public final void setSelectedGames(List<BeanGame> games) {
        tagGame.setVisibility(CollectionUtils.isEmpty(games) ? View.GONE : View.VISIBLE);
        selectedGames = CollectionUtils.isEmpty(games) ? new ArrayList<BeanGame>() : games;

        if (CollectionUtils.isEmpty(games)) {
            // 清理已存在的所有Tag
            tagGame.removeAllViews();
        } else {
            tagGame.setTagAdapter(new TagGroup.TagAdapter2() {
                @Override
                public int getCount() {
                    return games.size();
                }
                @Override
                public View getView(String content, int position) {
                    return createSelectedGameView(games.get(position));
                }
            });
        }
    }

    /**
     * Checks run in order: at least 5 games, a non-empty title, a non-empty subtitle. The first
     * check that fails shows its toast and stops. Example: 4 games with every field filled shows
     * only the insufficient-games toast. When all checks pass, it only shows a tips dialog with
     * the success text.
     */
    public final void submit() {
        if (selectedGames == null || selectedGames.size() < 5) {
            ToastUtil.showToast(this, getString(R.string.toast_game_insufficient));
            return;
        }

        if (isEmpty(etTitle.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.toast_title_empty));
            return;
        }
        if (isEmpty(etSubtitle.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.toast_subtitle_empty));
            return;
        }

        DialogUtil.showMessage(this, getString(R.string.tips), getString(R.string.toast_submit_success));
    }

    @Override
    public void init() {
        setTitleText(getString(R.string.add_collection));
        setupToolbar(toolbar);
        setToolbarLineViewVisibility(View.GONE);

        // The button and listeners are set up after the toolbar is configured.
        setupSubmitButton();

        initListener();
    }

    public final void initListener() {
        RxView.clicks(llImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openGallerySingle();
                    }
                });

        RxView.clicks(llSelectGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the current selection, which may be null, so the picker opens
                        // with it already ticked.
                        AddCollectionSelectActivity.start(mActivity, selectedGames);
                    }
                });

        RxView.clicks(tvNorm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String url = ApiEndpoints.WebPageUrls.getHjgfUrl();
                        WebViewActivity.start(mActivity, url);
                    }
                });
    }

    /**
     * Matches on the picker's request code and replaces the selection with the list returned under
     * "array". A null intent leaves the selection as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AddCollectionSelectActivity.REQUEST_CODE_ADD) {
            if (data != null) {
                List<BeanGame> list = (List<BeanGame>) data.getSerializableExtra("array");
                setSelectedGames(list);
            }
        }
    }

    /**
     * Opens the gallery for one image. On success, the picked file is shown as a rounded thumbnail
     * over a changed background. On failure, the error text is shown as a toast.
     */
    public void openGallerySingle() {
        GalleryMagic.openGallery(mActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onSuccess(String filePath) {
                llImage.setBackgroundResource(R.drawable.shape_black_50_co10);
                ImageLoader.loadFileRounded(AddCollectionActivity.this, new File(filePath)
                                , ivThumb, 10.0f, 0);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast(mActivity, errorMsg);
            }
        }, 1, 1);
    }
}
