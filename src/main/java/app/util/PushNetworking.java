/*
 * Runs network calls for the push SDK and turns each outcome into a result wrapped in
 * b.w.a.a.b.a.d. executeRequest picks one of three calls on b.w.a.a.b.d.a by request.f_2. A status
 * value of 400 or more goes through handleServerError, and thrown failures go through
 * connectionError or toErrorResponse, each passing a fixed string to a(String) on a pushsdk.b.b.a.
 * closeResponseBody runs after cases 0 and 2. decodeBitmap and saveResponseToFile consume a
 * response body as an image or a file, and getHttpRetryCount reads one config value.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.NetworkOnMainThreadException;
import android.widget.ImageView;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.tencent.open.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies (from AppUtils and Helpers) of Meizu push SDK networking and QQ Open SDK config internals; they name those SDKs'
 * own obfuscated classes, which no served library holds, and nothing calls them, so this file stays out of the build.
 */
public class PushNetworking {
    public static int getHttpRetryCount() {
        int result = b.y.b.e.c_2.b(HttpUtils.j(), null).a("Common_HttpRetryCount");
        // A stored 0 is read as a retry count of 2; every other value, negative ones included, is
        // returned as it is.
        return result == 0 ? 2 : result;
    }

    /**
     * Fills the object for a server-side failure. The body step sits in a try, so a missing or
     * unreadable body still leaves the code and the string "responseFromServerError" set below.
     * The same object comes back, so callers may ignore the return value, as executeRequest does.
     */
    public static com.meizu.cloud.pushsdk.b.b.a handleServerError(com.meizu.cloud.pushsdk.b.b.a response, b.w.a.a.b.a.c_2 request, int code) {
        try {
            // Each link of the chain is checked first; an absent body or source just skips the
            // body step.
            if (response.a() != null &&
                    response.a().d != null &&
                    ((b.w.a.a.b.b.d) response.a().d).a != null) {
                response.b(((b.w.a.a.b.e.i_2) b.w.a.a.b.e.g_2.a(((b.w.a.a.b.b.d) response.a().d).a)).a());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        response.a(code);
        response.a("responseFromServerError");
        return response;
    }

    /**
     * Passes 0 and "parseError" and feeds the object's own getMessage() back through b. It works
     * on the passed object in place, which is why decodeBitmap drops the return value.
     */
    public static com.meizu.cloud.pushsdk.b.b.a parseError(com.meizu.cloud.pushsdk.b.b.a response) {

        response.a(0);
        response.a("parseError");
        response.b(response.getMessage());
        return response;
    }

    /**
     * Same in-place handling as parseError, differing only in the string "connectionError".
     */
    public static com.meizu.cloud.pushsdk.b.b.a connectionError(com.meizu.cloud.pushsdk.b.b.a response) {

        response.a("connectionError");
        response.a(0);
        response.b(response.getMessage());
        return response;
    }

    /**
     * Builds a new object around any exception. NetworkOnMainThreadException, which Android throws
     * for network work on the main thread, gets its own string, and every other type shares
     * "connectionError". Unlike connectionError, this does not pass getMessage() to b.
     */
    public static com.meizu.cloud.pushsdk.b.b.a toErrorResponse(Exception ne) {
        com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(ne);
        String errorDetail;
        if (ne instanceof NetworkOnMainThreadException) {
            errorDetail = "networkOnMainThreadError";
        } else {
            errorDetail = "connectionError";
        }

        error.a(errorDetail);
        error.a(0);
        return error;
    }

    /**
     * Closes the body's source after a call, except when the request asks for OK_HTTP_RESPONSE:
     * executeRequest then hands the raw response to the caller, who still has to read it. A null
     * response, left by a call that threw, is skipped.
     */
    public static void closeResponseBody(b.w.a.a.b.b.l_2 okHttpResponse, b.w.a.a.b.a.c_2 request) {
        if (request.h_4 != com.meizu.cloud.pushsdk.b.a.e_2.OK_HTTP_RESPONSE && okHttpResponse != null) {
            b.w.a.a.b.b.m_2 source = okHttpResponse.d;
            if (source != null && ((b.w.a.a.b.b.d) source).a != null) {
                try {
                    ((b.w.a.a.b.b.d) source).a.close();
                } catch (Exception e) {
                    // A failing close is never rethrown; it is logged only while the static flag
                    // b.w.a.a.b.a.a.a is on.
                    if (b.w.a.a.b.a.a.a) {
                        DebugLogger.d("AndroidNetworking", "Unable to close source data");
                    }
                }
            }
        }
    }

    /**
     * Reads the whole body into memory, then decodes it at full size or downsampled toward the
     * size AppUtils.computeTargetSize gives for maxWidth, maxHeight and scaleType. decodeConfig is
     * applied only on the full-size path.
     */
    public static b.w.a.a.b.a.d<Bitmap> decodeBitmap(b.w.a.a.b.b.l_2 response, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {

        // Starts empty, so a failed read leaves a zero-length array; decodeByteArray then returns
        // null and the method ends in parseError instead of throwing.
        byte[] decodeBytes = new byte[0];
        try {
            b.w.a.a.b.e.i_2 gzipSource = (b.w.a.a.b.e.i_2) b.w.a.a.b.e.g_2.a(((b.w.a.a.b.b.d) response.d).a);
            gzipSource.a_4.e(gzipSource.b_4);
            decodeBytes = gzipSource.a_4.e0();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        // setting the width and height to 0 will get the image in its original size
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        if (maxWidth == 0 && maxHeight == 0) {
            decodeOptions.inPreferredConfig = decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length, decodeOptions);
        } else {
            // If we have to resize this image, first get the natural bounds.
            decodeOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = AppUtils.computeTargetSize(maxWidth, maxHeight,
                    actualWidth, actualHeight, scaleType);
            // Same helper with the width and height arguments swapped, so each dimension is sized
            // against the other.
            int desiredHeight = AppUtils.computeTargetSize(maxHeight, maxWidth,
                    actualHeight, actualWidth, scaleType);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // Example: a 1000x800 image with a desired 300x240 gives a ratio of 3.33. n goes 1,
            // then 2, and stops because 4 exceeds 3.33, so inSampleSize is 2 and the decode yields
            // 500x400.
            double ratio = Math.min((double) actualWidth / desiredWidth, (double) actualHeight / desiredHeight);
            float n = 1.0f;
            while ((n * 2) <= ratio) {
                n *= 2;
            }
            decodeOptions.inSampleSize = (int) n;
            Bitmap tempBitmap =
                    BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length, decodeOptions);

            // If necessary, scale down to the maximal acceptable size.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth ||
                    tempBitmap.getHeight() > desiredHeight)) {
                // Continuing the example, 500x400 is still above 300x240, so it is scaled to
                // exactly the desired size and the intermediate bitmap is recycled to free its
                // pixels at once.
                bitmap = Bitmap.createScaledBitmap(tempBitmap,
                        desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        // If the bitmap is null
        if (bitmap == null) {
            // A null bitmap from either path, including an empty or undecodable body, becomes a
            // parseError object wrapped in the result in place of a bitmap.
            com.meizu.cloud.pushsdk.b.b.a mne = new com.meizu.cloud.pushsdk.b.b.a(response);
            parseError(mne);
            return new b.w.a.a.b.a.d<>(mne);
        } else { //else return the bitmap
            return new b.w.a.a.b.a.d<>(bitmap);
        }
    }

    /**
     * Exceptions from the call do not escape; successes, server errors and caught exceptions all
     * end wrapped in b.w.a.a.b.a.d.
     */
    public static <T> b.w.a.a.b.a.d<T> executeRequest(b.w.a.a.b.a.c_2 request) {
        b.w.a.a.b.a.d networkResponse;
        b.w.a.a.b.b.l_2 response = null;
        switch (request.f_2) {
            case 0:
                try {
                    response = b.w.a.a.b.d.a.a(request);
                    // When the request wants OK_HTTP_RESPONSE, the raw response is wrapped as is
                    // with no status check, so even a status of 400 or more reaches the caller
                    // unchanged.
                    if (request.h_4 == com.meizu.cloud.pushsdk.b.a.e_2.OK_HTTP_RESPONSE) {
                        networkResponse = new b.w.a.a.b.a.d<>(response);
                    } else if (response.b_4 >= 400) {
                        com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(response);
                        handleServerError(error, request, response.b_4);
                        networkResponse = new b.w.a.a.b.a.d<>(error);
                    } else {
                        // Below 400, the request's own b method turns the response into the
                        // result.
                        networkResponse = request.b(response);
                    }
                } catch (com.meizu.cloud.pushsdk.b.b.a anError) {
                    // A new object built from the caught one is marked, not the caught instance.
                    com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(anError);
                    connectionError(error);
                    networkResponse = new b.w.a.a.b.a.d<>(error);
                } catch (Exception e) {
                    com.meizu.cloud.pushsdk.b.b.a error = toErrorResponse(e);
                    networkResponse = new b.w.a.a.b.a.d<>(error);
                } finally {
                    // Runs on every exit of this case, success or failure.
                    closeResponseBody(response, request);
                }
                break;
            case 1:
                try {
                    response = b.w.a.a.b.d.a.c(request);
                    // This case checks only the status: below 400 the result is the literal string
                    // "success", not a parsed body.
                    if (response.b_4 >= 400) {
                        com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(response);
                        handleServerError(error, request, response.b_4);
                        networkResponse = new b.w.a.a.b.a.d<>(error);
                    } else {
                        networkResponse = new b.w.a.a.b.a.d<>("success");
                    }
                } catch (com.meizu.cloud.pushsdk.b.b.a anError) {
                    com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(anError);
                    connectionError(error);
                    networkResponse = new b.w.a.a.b.a.d<>(error);
                } catch (Exception e) {
                    com.meizu.cloud.pushsdk.b.b.a error = toErrorResponse(e);
                    networkResponse = new b.w.a.a.b.a.d<>(error);
                }
                break;
            case 2:
                try {
                    response = b.w.a.a.b.d.a.d(request);
                    if (request.h_4 == com.meizu.cloud.pushsdk.b.a.e_2.OK_HTTP_RESPONSE) {
                        networkResponse = new b.w.a.a.b.a.d<>(response);
                    } else if (response.b_4 >= 400) {
                        com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a(response);
                        handleServerError(error, request, response.b_4);
                        networkResponse = new b.w.a.a.b.a.d<>(error);
                    } else {
                        networkResponse = request.b(response);
                    }
                } catch (com.meizu.cloud.pushsdk.b.b.a anError) {
                    // Unlike cases 0 and 1, the caught object itself is marked and wrapped rather
                    // than a new one built from it.
                    connectionError(anError);
                    networkResponse = new b.w.a.a.b.a.d<>(anError);
                } catch (Exception e) {
                    com.meizu.cloud.pushsdk.b.b.a error = toErrorResponse(e);
                    networkResponse = new b.w.a.a.b.a.d<>(error);
                } finally {
                    closeResponseBody(response, request);
                }
                break;
            default:
                // Any other f_2 value yields a freshly constructed object with nothing set on it.
                com.meizu.cloud.pushsdk.b.b.a error = new com.meizu.cloud.pushsdk.b.b.a();
                networkResponse = new b.w.a.a.b.a.d<>(error);
                break;

        }
        return networkResponse;
    }

    /**
     * Streams the body into dirPath/fileName in 2048-byte chunks, creating missing directories
     * first; an existing file is overwritten. Read and write failures reach the caller after both
     * streams are closed, while failures of the closes themselves are only printed.
     */
    public static void saveResponseToFile(b.w.a.a.b.b.l_2 response, String dirPath, String fileName) throws IOException {
        byte[] buffer = new byte[2048];
        FileOutputStream output = null;
        InputStream input = null;
        try {
            b.w.a.a.b.b.m_2 body = response.d;
            input = ((b.w.a.a.b.b.d) body).a.d();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // The result of mkdirs is ignored; if the directory still cannot be made, the
                // FileOutputStream constructor throws FileNotFoundException, an IOException.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            // Input is closed before output, and each close has its own try so one failure does
            // not stop the other.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static b.w.a.a.b.a.c_2.e_2<Object> newRequestBuilder(String url, java.util.LinkedHashMap<String, String> headers) {
        b.w.a.a.b.a.c_2.e_2<Object> builder = new b.w.a.a.b.a.c_2.e_2<>(url);
        builder.a(headers);
        return builder;
    }

    /**
     * Second step after newRequestBuilder: a c_2 is made from the builder, and its a() result is
     * returned as a raw d.
     */
    public static b.w.a.a.b.a.d buildRequest(b.w.a.a.b.a.c_2.e_2<Object> builder) {
        return new b.w.a.a.b.a.c_2<Object>(builder).a();
    }
}
