/*
 * Starts the camera or the system image picker and turns the answer into file paths in the app's
 * cache. Each open method stores the screen's callback or listener in static fields, and start()
 * launches the intent through a headless ResultFragment on a FragmentActivity, or through the
 * activity itself otherwise. The answer arrives in onActivityResult, which copies each picked Uri
 * with addCopy and hands the paths on. Only one request can be pending at a time, because each
 * open call overwrites the stored callback and listener, and both are cleared after each delivered
 * result or failure.
 */
package com.a3733.gamebox.magic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images for the screens: a photo from the camera, or one or more images from the gallery.
 * The picked images are copied into the app's cache, and the screen's callback gets their file
 * paths when the picker answers: a screen that is a FragmentActivity gets a headless fragment that
 * takes the answer; another screen hands its activity result on (onActivityResult).
 */
public class GalleryMagic {

    /**
     * Request codes that start() passes on and onActivityResult matches; a result with any other
     * code is left to the screen.
     */
    public static final int REQUEST_CAMERA = 7101;
    public static final int REQUEST_GALLERY = 7102;

    /**
     * State of the one request in flight. The open methods set at most one of pendingCallback (one
     * image) and pendingListener (a list of images); pendingMax caps the list, and cameraFile is
     * where the camera writes.
     */
    public static GalleryCallback pendingCallback;
    public static ImageSelectListener pendingListener;
    public static int pendingMax;
    public static File cameraFile;

    public static void openCamera(Activity activity, GalleryCallback callback) {
        pendingCallback = callback;
        pendingListener = null;
        // Naming the file by the current time gives each shot a new file in the cache.
        // getUriForFile needs a FileProvider declared for the authority made of the package name
        // plus .fileprovider.
        cameraFile = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The write grant lets the camera app write to the content Uri. No data comes back in the
        // result intent, so onActivityResult reads cameraFile instead.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    /**
     * One image from the gallery (the last two numbers are the crop ratio the screen asks for;
     * the image is taken whole).
     */
    public static void openGallery(Activity activity, GalleryCallback callback, int aspectX, int aspectY) {
        pendingCallback = callback;
        pendingListener = null;
        start(activity, galleryIntent(false), REQUEST_GALLERY);
    }

    /**
     * Up to max images from the gallery; selected are the ones the screen holds already.
     */
    public static void openGallery(Activity activity, ImageSelectListener listener, int max, List<BeanImage> selected) {
        pendingListener = listener;
        pendingCallback = null;
        // pendingMax bounds the list only for a listener request. For example, with max 3 and five
        // images picked, only the first three that copy are kept.
        pendingMax = max;
        start(activity, galleryIntent(max > 1), REQUEST_GALLERY);
    }

    /**
     * Builds a GET_CONTENT intent limited to image types; EXTRA_ALLOW_MULTIPLE says whether
     * several images may be picked.
     */
    public static Intent galleryIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    public static void start(Activity activity, Intent intent, int requestCode) {
        try {
            // On a FragmentActivity the result goes to a ResultFragment, so the screen does not
            // forward onActivityResult itself. The fragment is found by its tag and reused, so
            // repeated calls add it only once.
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                Fragment picker = fm.findFragmentByTag(ResultFragment.TAG);
                if (picker == null) {
                    picker = new ResultFragment();
                    // commitNow attaches the fragment at once, before startActivityForResult is
                    // called on it on the next line.
                    fm.beginTransaction().add(picker, ResultFragment.TAG).commitNow();
                }
                picker.startActivityForResult(intent, requestCode);
            } else {
                // These screens must call GalleryMagic.onActivityResult from their own
                // onActivityResult, or the pending callback never hears back.
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            fail("无法打开相册或相机");
        }
    }

    /**
     * Takes the picker's answer for the screen it was added to.
     */
    public static class ResultFragment extends Fragment {

        public static final String TAG = "GalleryMagic";

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // requireActivity is the host screen, whose cache directory and content resolver
            // addCopy uses.
            GalleryMagic.onActivityResult(requireActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Hands the result of the camera or gallery to the pending callback; other results are not
     * this class's.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results of other requests return here without touching the pending state.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        // Cancel, or any other code that is not OK, ends the request as a failure.
        if (resultCode != Activity.RESULT_OK) {
            fail("已取消");
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // A missing or empty camera file counts as no image, because length() is 0 when the
            // file does not exist.
            if (cameraFile != null && cameraFile.length() > 0) {
                paths.add(cameraFile.getPath());
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Several picks arrive as ClipData. The loop stops at pendingMax paths only for a
                // listener request; for a callback request it copies every item, but only the
                // first path is used.
                for (int i = 0; i < clip.getItemCount() && (pendingListener == null || paths.size() < pendingMax); i++) {
                    addCopy(activity, clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                addCopy(activity, data.getData(), paths);
            }
        }
        // Also reached when every copy failed, since a failed copy adds no path.
        if (paths.isEmpty()) {
            fail("未获取到图片");
            return;
        }
        if (pendingCallback != null) {
            pendingCallback.onSuccess(paths.get(0));
        } else if (pendingListener != null) {
            List<BeanImage> images = new ArrayList<>();
            for (String path : paths) {
                // Each path becomes a BeanImage with only path set; thumb and localMedia stay
                // null.
                BeanImage image = new BeanImage();
                image.path = path;
                images.add(image);
            }
            pendingListener.onSelected(images);
        }
        // Clearing both fields stops a later result from reaching this screen's callback again.
        pendingCallback = null;
        pendingListener = null;
    }

    public static void addCopy(Activity activity, Uri uri, List<String> paths) {
        // nanoTime keeps the names apart when several images are copied in the same loop.
        File file = new File(activity.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getPath());
        } catch (Exception e) {
            file.delete();
        }
    }

    /**
     * Sends the reason to whichever of the callback or the listener is pending, then clears both;
     * with neither pending, the reason is dropped.
     */
    public static void fail(String why) {
        if (pendingCallback != null) {
            pendingCallback.onFailure(why);
        } else if (pendingListener != null) {
            pendingListener.onFailure(why);
        }
        pendingCallback = null;
        pendingListener = null;
    }

    public interface GalleryCallback {
        void onSuccess(String path);

        void onFailure(String why);
    }

    public interface ImageSelectListener {
        void onSelected(List<BeanImage> images);

        void onFailure(String why);
    }

    /**
     * One picked image; onActivityResult fills only path.
     */
    public static class BeanImage implements Serializable {
        public String path;
        public String thumb;
        public LocalMedia localMedia;

        public BeanImage() {
        }

        public BeanImage(String path, String thumb) {
            this.path = path;
            this.thumb = thumb;
        }

        public String getPath() {
            return path;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
