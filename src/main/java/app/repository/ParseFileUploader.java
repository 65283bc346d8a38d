/*
 * Uploads files to Parse from Kotlin coroutines. Each method wraps the caller's continuation in a
 * SafeContinuation, starts a background save whose callback resumes it, and returns getOrThrow():
 * the result if the callback already ran, otherwise the suspension marker. uploadTypedData saves
 * an Image holding a type and the file and yields the Image's object id. uploadPostPhoto
 * re-encodes a photo as JPEG and saves a bare ParseFile, which it yields.
 */
package app.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.parse.ParseFile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.parse.model.Image;
import app.util.BindingAdapters;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ParseFileUploader {
    public final Object uploadTypedData(File file, String type, Continuation<? super String> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Image image = new Image();
        image.put("type", type);
        String absolutePath = file.getAbsolutePath();
        // A null absolute path becomes an empty string before the ParseFile is built.
        if (absolutePath == null) {
            absolutePath = "";
        }
        ParseFile parseFile = new ParseFile(new File(absolutePath));
        image.put("data", parseFile);
        image.saveInBackground(new UploadTypeCallback(safeContinuation, image));
        Object result = safeContinuation.getOrThrow();
        return result;
    }

    public final Object uploadPostPhoto(File file, Continuation<? super ParseFile> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Bitmap bitmap = BindingAdapters.resizeBitmap(BitmapFactory.decodeFile(Uri.fromFile(file).getPath()), 800);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Every photo uploaded here is given the same name, post.jpg.
        ParseFile parseFile = new ParseFile("post" + ".jpg", byteArray);
        parseFile.saveInBackground(new UploadFileCallback(safeContinuation, parseFile));
        Object result = safeContinuation.getOrThrow();
        return result;
    }
}
