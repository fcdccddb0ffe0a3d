/*
 * Glide ModelLoader that turns an IEncryptPicture into an InputStream. buildLoadData pairs a
 * MyKey, which caches by the model's path, with a MyDataFetcher that opens that path when Glide
 * calls loadData. Paths starting with "http" are fetched through one shared OkHttp client, and
 * other paths are opened as local files. When the path ends in "qnj", the whole stream is read
 * into memory and the first byte of every 4096-byte block is XORed with 0x99 before Glide decodes
 * it; cleanup closes whatever stream loadData handed over.
 */
package com.dorberio.netlib.imageload.customglide.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义ModelLoader
 */
public class CustomModelLoader implements ModelLoader<IEncryptPicture, InputStream> {

    /**
     * Static, so every loader and fetcher shares one client and its connection pool; connect, read
     * and write each time out after 5 seconds.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(5, TimeUnit.SECONDS)
            .pingInterval(5, TimeUnit.SECONDS)
            .build();

    @Override
    public LoadData<InputStream> buildLoadData(IEncryptPicture model, int width, int height, Options options) {
        // A new fetcher is made per request; width, height and options are ignored, so the same
        // bytes are fetched for every target size.
        return new LoadData<>(new MyKey(model), new MyDataFetcher(model));
    }

    @Override
    public boolean handles(@NonNull IEncryptPicture model) {
        return true;
    }

    public static class LoaderFactory implements ModelLoaderFactory<IEncryptPicture, InputStream> {

        @NonNull
        @Override
        public ModelLoader<IEncryptPicture, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build call returns a fresh loader holding no state beyond the shared static
            // client.
            return new CustomModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public static class MyKey implements Key {

        IEncryptPicture path;

        public MyKey(IEncryptPicture path) {
            this.path = path;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key is the path's bytes in Key.CHARSET, so two models with the same
            // path share one disk cache entry.
            messageDigest.update(this.path.getPath().getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MyKey myKey = (MyKey) o;

            return path != null ? path.equals(myKey.path) : myKey.path == null;
        }

        @Override
        public int hashCode() {
            return path != null ? path.hashCode() : 0;
        }
    }


    public static class MyDataFetcher implements DataFetcher<InputStream> {
        /**
         * Set by loadData and closed by cleanup.
         */
        InputStream mInputStream = null;
        private IEncryptPicture file;
        private boolean isCanceled;

        public MyDataFetcher(IEncryptPicture file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            if (!isCanceled) {
                InputStream inputStream = getInputStream(file.getPath());
                // Decoding runs only when a stream was opened and the path ends in "qnj"; other
                // streams reach Glide as they are.
                if (inputStream != null && file.getPath().endsWith("qnj")) {
                    mInputStream = getInputStream4K(inputStream);
                } else {
                    mInputStream = inputStream;
                }
            }
            // onDataReady runs in every case, receiving null when the fetcher was cancelled
            // beforehand or the source could not be opened.
            callback.onDataReady(mInputStream);

        }

        /**
         * 保存图片
         */
        private void saveBit(InputStream mInputStream) throws IOException {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = mInputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            mInputStream.close();
            byte[] data = outStream.toByteArray();
            File outputImage = new File("/sdcard/imgs/" + file.getPath() + ".jpg");
            FileOutputStream fileOutStream = new FileOutputStream(outputImage);
            fileOutStream.write(data);
        }

        private InputStream getInputStream(String path) {
            InputStream is = null;
            // Any path starting with "http", "https" included, goes to the network; anything else
            // is treated as a file path.
            if (path.startsWith("http")) {/* Start with http */
                is = download(path);
            } else {
                try {
                    is = new FileInputStream(new File(path));
                } catch (FileNotFoundException e) {
                    // A missing file yields null rather than an exception.
                    e.printStackTrace();
                }
            }
            return is;
        }

        private InputStream download(String url) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = mOkHttpClient.newCall(request);
            InputStream inputStream = null;
            try {
                Response response = call.execute();
                // Non-2xx responses are closed and reported as null, as are I/O failures; on
                // success the body's stream is returned open for the reader to close.
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                inputStream = response.body().byteStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        /**
         * 用于加载4K密文的解密
         *
         * @return 输入流
         */
        private InputStream getInputStream4K(InputStream inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream aInputStream = null;
            try {
                byte[] bbuf = new byte[4096];
                int hasRead;
                int hasReadCount = 0;
                // hasReadCount counts bytes consumed so far, so readInt is this read's offset
                // inside its 4096-byte block; a buffer of 4096 bytes can cross at most one block
                // start per read.
                while ((hasRead = inputStream.read(bbuf)) > -1) {
                    int readInt = hasReadCount % 0x1000;
                    // At a block start, byte 0 of the read is XORed with 0x99 and the rest copied;
                    // out.write(int) keeps only the low 8 bits.
                    if (readInt == 0) {
                        byte[] others = new byte[hasRead - 1];
                        out.write(bbuf[0] ^ 0x99);
                        if (others.length >= 0) {
                            System.arraycopy(bbuf, 1, others, 0, others.length);
                        }
                        out.write(others, 0, others.length);

                    } else if (readInt + hasRead <= 0x1000) {
                        out.write(bbuf, 0, hasRead);
                    } else {
                        // Example: with hasReadCount 3000 and hasRead 2000, readInt is 3000 and
                        // count 1096, so 1096 bytes are copied, bbuf[1096] (stream offset 4096) is
                        // XORed, and the last 903 bytes follow.
                        int count = 0x1000 - readInt;
                        byte[] others = new byte[count];
                        byte[] others2 = new byte[hasRead - count - 1];
                        out.write(bbuf, 0, others.length);
                        out.write(bbuf[count] ^ 0x99);
                        out.write(bbuf, count + 1, others2.length);
                    }
                    hasReadCount += hasRead;
                }
                byte[] bArr = out.toByteArray();
                aInputStream = new ByteArrayInputStream(bArr);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // The source is closed whether or not decoding succeeded; closing a
                    // ByteArrayInputStream has no effect, so the returned stream stays readable.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (aInputStream != null) {
                    try {
                        aInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return aInputStream;
        }

        @Override
        public void cleanup() {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void cancel() {
            // The flag is read only at the start of loadData, so cancelling during a download does
            // not stop it.
            isCanceled = true;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
