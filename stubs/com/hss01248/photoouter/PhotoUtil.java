// Stand-in for the PhotoOut photo picker. It takes the photo with the system camera or picks it with
// the system picker, keeps each as a file in the app's cache, compresses it there as JPEG when asked,
// and answers the callback from the activity result the app hands to onActivityResult. It has no
// cropping page: "crop" requests answer the whole photo.
package com.hss01248.photoouter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtil {
    private static final SparseArray<Builder> PENDING = new SparseArray<>();

    /** One photo, from the camera or the picker, meant to be cropped. */
    public static Builder cropAvPic(boolean fromCamera) {
        return new Builder(fromCamera, true, 1);
    }

    /** One avatar photo, from the camera or the picker, meant to be cropped. */
    public static Builder cropAvatar(boolean fromCamera) {
        return new Builder(fromCamera, true, 1);
    }

    /** Up to maxCount photos from the picker. */
    public static Builder multiSelect(int maxCount) {
        return new Builder(false, false, maxCount);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Builder request = PENDING.get(requestCode);
        if (request == null) {
            return;
        }
        PENDING.remove(requestCode);
        request.answer(activity, requestCode, resultCode, data);
    }

    public static class Builder {
        private final boolean fromCamera;
        private final boolean single;
        private final int maxCount;
        private int quality = 90;
        private boolean needCompress;
        private PhotoCallback callback;

        Builder(boolean fromCamera, boolean single, int maxCount) {
            this.fromCamera = fromCamera;
            this.single = single;
            this.maxCount = maxCount;
        }

        public Builder setCompressQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setNeedCompress(boolean needCompress) {
            this.needCompress = needCompress;
            return this;
        }

        /** The shape of the crop frame; there is no cropping page here. */
        public Builder setCropMuskOval() {
            return this;
        }

        public void start(Activity activity, int requestCode, PhotoCallback callback) {
            this.callback = callback;
            Intent intent;
            if (fromCamera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            }
            PENDING.put(requestCode, this);
            activity.startActivityForResult(intent, requestCode);
        }

        void answer(Activity activity, int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel(requestCode);
                return;
            }
            List<String> originals = new ArrayList<>();
            List<String> compressed = new ArrayList<>();
            try {
                File dir = new File(activity.getCacheDir(), "photo");
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                String stamp = String.valueOf(System.currentTimeMillis());
                if (fromCamera) {
                    Object bitmap = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                    if (bitmap instanceof Bitmap) {
                        File file = new File(dir, stamp + ".jpg");
                        writeJpeg((Bitmap) bitmap, 100, file);
                        originals.add(file.getPath());
                    }
                } else {
                    for (Uri uri : uris(data)) {
                        if (originals.size() == maxCount) {
                            break;
                        }
                        originals.add(localPath(activity, uri, new File(dir, stamp + "_" + originals.size() + ".jpg")));
                    }
                }
                if (originals.isEmpty()) {
                    callback.onFail("no photo was returned", null, requestCode);
                    return;
                }
                for (String original : originals) {
                    compressed.add(needCompress ? compress(original, quality, dir) : original);
                }
            } catch (IOException e) {
                callback.onFail(e.getMessage(), e, requestCode);
                return;
            }
            if (single) {
                callback.onSuccessSingle(originals.get(0), compressed.get(0), requestCode);
            } else {
                callback.onSuccessMulti(originals, compressed, requestCode);
            }
        }
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file URI is used where it is; other content is copied to the given cache file. */
    private static String localPath(Activity activity, Uri uri, File copy) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }

    private static String compress(String path, int quality, File dir) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File out = new File(dir, "compressed_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        writeJpeg(bitmap, quality, out);
        return out.getPath();
    }

    private static void writeJpeg(Bitmap bitmap, int quality, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + file);
            }
        }
    }
}
