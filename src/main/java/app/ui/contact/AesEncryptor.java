/*
 * Encrypts UTF-8 text with AES/CBC/PKCS5Padding and returns the ciphertext as Base64 without line
 * wraps. The key and IV strings are copied into fixed 32- and 16-byte field buffers, and those
 * buffers and the single Cipher are overwritten on every encrypt call.
 */
package app.ui.contact;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {

    public final Cipher cipher;

    public final byte[] key = new byte[32];

    public final byte[] iv = new byte[16];

    /**
     * Lookup failures escape unchecked through sneakyThrow, so construction fails rather than
     * leaving cipher unset.
     */
    public AesEncryptor() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    public String encrypt(String inputText, String encryptionKey, String initVector) {
        try {
            Intrinsics.checkNotNullParameter(inputText, "inputText");
            Intrinsics.checkNotNullParameter(encryptionKey, "encryptionKey");
            Intrinsics.checkNotNullParameter(initVector, "initVector");

            byte[] keyBytes = encryptionKey.getBytes(Charset.forName("UTF-8"));
            int keyLength = keyBytes.length;
            // The copy is capped at the buffer size: a 6-byte key leaves 26 trailing zeros, and a
            // 40-byte key keeps only its first 32; lengths count UTF-8 bytes, not characters.
            if (keyBytes.length > key.length) {
                keyLength = key.length;
            }

            byte[] vectorBytes = initVector.getBytes(Charset.forName("UTF-8"));
            int vectorLength = vectorBytes.length;
            if (vectorBytes.length > iv.length) {
                vectorLength = iv.length;
            }

            // The arrays are cleared first, so bytes past keyLength and vectorLength are zero
            // rather than left over from an earlier call.
            Arrays.fill(key, (byte) 0);
            Arrays.fill(iv, (byte) 0);
            System.arraycopy(encryptionKey.getBytes(Charset.forName("UTF-8")), 0, key, 0, keyLength);
            System.arraycopy(initVector.getBytes(Charset.forName("UTF-8")), 0, iv, 0, vectorLength);

            final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // Padding rounds the output up to whole 16-byte blocks, so a 5-byte or empty input
            // gives 16 bytes, which encode as 24 Base64 characters.
            byte[] encryptByte = cipher.doFinal(inputText.getBytes(Charset.forName("UTF-8")));
            String encryptedText = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
            return encryptedText;
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased, so the original exception propagates unchanged; the return type
        // only lets callers write throw sneakyThrow(e).
        throw (E) throwable;
    }
}
