/*
 * Static helpers collected in one class: bounds and corner points of RectF shapes, AES-CBC
 * encryption of strings under a hex key, system property reads through reflection, channel
 * creation by capacity, duration formatting and several small lookups. The string cipher path runs
 * encryptWithKey or decryptWithKey, which decode the hex key with AppStatics.hexToBytes, then
 * encryptString or decryptString, which merge or split the hex IV and ciphertext, then aesEncrypt
 * or aesDecrypt, which turn the cipher's checked exceptions into an empty array. The property
 * getters share volatile cache fields and a lazily built name map, filled under a lock on
 * AppUtils.class. initContext keeps only the first application context it gets.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.AppStatics;
import androidx.activity.p_2;
import androidx.lifecycle.ViewModelStoreOwner;

import channels.BufferOverflow;
import channels.BufferedChannel;
import channels.Channel;
import channels.ConflatedChannel;
import channels.RendezvousChannel;
import channels.UnlimitedChannel;

import checks.Preconditions;

import collections.ListsKt;

import com.bumptech.glide.manager.b_2;
import com.mapbox.maps.R;

import continuations.Continuation;
import continuations.CoroutineContext;

import coroutines.CompletedState;
import coroutines.ScopedContext;
import coroutines.Undispatched;

import crypto.BytesGenerator;

import functions.Callback;

import internals.DispatchedCont;
import internals.ThreadContext;

import io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Log;

import logs.LogConfig;
import logs.LogEntry;
import logs.LogSource;

import resolving.Request;
import resolving.Resolver;

import services.AppServices;

import support.PackageUtils;
import support.Registry;
import support.ValueHolder;
import support.ValueSource;

/**
 * Only currentValue and resolve are instance methods; everything else is static and can be called
 * without an instance.
 */
public class AppUtilsLeftovers implements Resolver, ValueSource {
    /**
     * Maps a property name to a second name to try when the first gives only the default; null
     * until initPropertyMap runs.
     */
    public static HashMap emuiPropertyMap;
    public static volatile String cachedProperty;
    public static volatile String emuiVersion;
    public static volatile String cachedSetting;
    public static volatile String boardPlatform;
    public static volatile String displayVersion;
    public static volatile String cachedInfo;
    public static Context appContext;
    public static final AppUtilsLeftovers INSTANCE = new AppUtilsLeftovers();
    public static final AppUtilsLeftovers SECOND_INSTANCE = new AppUtilsLeftovers();

    /**
     * Reads the array as x,y pairs, so a trailing odd element is ignored. Each coordinate is
     * rounded to one decimal first: [1.04, 2.06, 3.0, 0.5] gives x 1.0 and 3.0, y 2.1 and 0.5, so
     * left 1.0, top 0.5, right 3.0, bottom 2.1.
     */
    public static RectF boundsOf(float[] fArr) {
        // Starts inverted so the first pair sets every side; an empty array leaves it inverted,
        // and sort() then swaps the sides to left and top at negative infinity, right and bottom
        // at positive infinity.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < fArr.length; i += 2) {
            float f = Math.round(fArr[i - 1] * 10.0f) / 10.0f;
            float f2 = Math.round(fArr[i] * 10.0f) / 10.0f;
            float f3 = rectF.left;
            if (f < f3) {
                f3 = f;
            }
            rectF.left = f3;
            float f4 = rectF.top;
            if (f2 < f4) {
                f4 = f2;
            }
            rectF.top = f4;
            float f5 = rectF.right;
            if (f > f5) {
                f5 = f;
            }
            rectF.right = f5;
            float f6 = rectF.bottom;
            if (f2 > f6) {
                f6 = f2;
            }
            rectF.bottom = f6;
        }
        rectF.sort();
        return rectF;
    }

    /**
     * Replaces the file's contents, since FileOutputStream opened without append truncates it.
     */
    public static final void writeFile(File file, String str, Charset charset) throws IOException {
        b_2.m(charset, "charset");
        byte[] bytes = str.getBytes(charset);
        b_2.l(bytes, "this as java.lang.String).getBytes(charset)");
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable th) {
            // On failure the stream is closed with the thrown error passed along, then that error
            // propagates; on success it is closed with null.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);
    }

    /**
     * Returns i + 1 when i is 0, 1 or 2 and 1 for any other value: 1 gives 2, 5 gives 1.
     */
    public static int lookupOneToThree(int i) {
        int[] iArr = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = iArr[i2];
            int i4 = i3 - 1;
            if (i3 != 0) {
                if (i4 == i) {
                    return i3;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    /**
     * Same mapping over 0 to 5: 4 gives 5, -1 gives 1.
     */
    public static int lookupOneToSix(int i) {
        int[] iArr = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = iArr[i2];
            int i4 = i3 - 1;
            if (i3 != 0) {
                if (i4 == i) {
                    return i3;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    /**
     * The accepted values 100, 102, 104 and 105 are the same four that priorityName can name; any
     * other value reaches checkArgument with false.
     */
    public static int checkPriority(int i) {
        boolean z;
        if (i != 100 && i != 102 && i != 104) {
            if (i != 105) {
                z = false;
            } else {
                i = 105;
                z = true;
            }
        } else {
            z = true;
        }
        Preconditions.checkArgument(z, "priority %d must be a Priority.PRIORITY_* constant", i);
        return i;
    }

    /**
     * Looks up str in the first array and returns the element at the same index of the second;
     * only the shorter length is scanned, the first match wins, null matches null, and no match
     * gives null.
     */
    public static String mapValue(String str, String[] strArr, String[] strArr2) {
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
                return strArr2[i];
            }
        }
        return null;
    }


    /**
     * An empty name falls back to the context's own package. getIdentifier returns 0 when no such
     * string resource exists, which gives null here.
     */
    public static String getGoogleAppId(Context context, String str) {
        String str2;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(str)) {
            str2 = PackageUtils.getPackageName(context);
        } else {
            str2 = str;
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str2);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * The bits of i2 mark defaulted arguments: bit 1 resets capacity to 0 and bit 2 resets
     * overflow to SUSPEND. Capacity -2 buffers Channel.Defaults.BUFFERED under SUSPEND and 1
     * otherwise; -1 is conflated and allowed only with SUSPEND; 0 is rendezvous under SUSPEND and
     * a one slot buffer otherwise; Integer.MAX_VALUE is unlimited.
     */
    public static Channel createChannel(int i, BufferOverflow bufferOverflow, int i2) {
        BufferOverflow bufferOverflow2 = BufferOverflow.SUSPEND;
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = bufferOverflow2;
        }
        if (i == -2) {
            if (bufferOverflow == bufferOverflow2) {
                Objects.requireNonNull(Channel.Companion);
                i = Channel.Defaults.BUFFERED;
            } else {
                i = 1;
            }
            return new BufferedChannel(i, bufferOverflow, null);
        } else if (i == -1) {
            if (bufferOverflow == bufferOverflow2) {
                return new ConflatedChannel(null);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        } else if (i == 0) {
            return bufferOverflow == bufferOverflow2 ? new RendezvousChannel(null) : new BufferedChannel(1, bufferOverflow, null);
        } else if (i == Integer.MAX_VALUE) {
            return new UnlimitedChannel(null);
        } else {
            // A one slot buffer that drops its oldest item keeps only the latest value, so it is
            // built as a conflated channel.
            if (i != 1 || bufferOverflow != BufferOverflow.DROP_OLDEST) {
                return new BufferedChannel(i, bufferOverflow, null);
            }
            return new ConflatedChannel(null);
        }
    }

    /**
     * Later calls are ignored once a context is stored, and a null argument never clears it.
     */
    public static void initContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static final void logFine(LogEntry logEntry, LogSource logSource, String str) {
        Objects.requireNonNull(LogConfig.INSTANCE);
        Logger logger = LogConfig.logger;
        String str2 = logSource.name;
        // Left-aligns str in a field of 22 characters so the messages after the colon line up.
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1));
        b_2.l(format, "java.lang.String.format(format, *args)");
        logger.fine(str2 + " " + format + ": " + logEntry.message);
    }

    /**
     * The hex key must decode to at least 16 bytes, which takes 32 hex digits; anything shorter or
     * empty gives an empty string.
     */
    public static String decryptWithKey(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (TextUtils.isEmpty(str2)) {
            return "";
        }
        byte[] hexToBytes = AppStatics.hexToBytes(str2);
        if (hexToBytes.length < 16) {
            return "";
        }
        return decryptString(str, hexToBytes);
    }

    // The IV and the ciphertext are interleaved as hex segments of fixed width
    public static String decryptString(String str, byte[] bArr) {
        // Every failure path returns this empty string, so callers cannot tell bad input from an
        // empty plaintext.
        String str4 = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (bArr == null) {
            return "";
        }
        if (bArr.length < 16) {
            return "";
        }
        String str3;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Collects the IV from the slices at 6 to 12, 16 to 26 and 32 to 48, 6 + 10 + 16 =
                // 32 hex digits, which is 16 bytes; input shorter than 48 characters throws here
                // and ends as an empty string.
                str3 = str.substring(6, 12) + str.substring(16, 26) + str.substring(32, 48);
            } catch (Exception unused) {
                str3 = "";
            }
        } else {
            str3 = "";
        }
        String str2;
        if (!TextUtils.isEmpty(str)) {
            try {
                // The ciphertext is the rest: 0 to 6, 12 to 16, 26 to 32 and everything from 48. A
                // 16 byte plaintext pads to 32 bytes, 64 hex digits, so its full text is 96
                // characters long.
                str2 = str.substring(0, 6) + str.substring(12, 16) + str.substring(26, 32) + str.substring(48);
            } catch (Exception unused2) {
                str2 = "";
            }
        } else {
            str2 = "";
        }
        if (TextUtils.isEmpty(str3)) {
            return "";
        }
        if (TextUtils.isEmpty(str2)) {
            return "";
        }
        // This decode is outside any try, so non-hex digits in the IV slices throw rather than
        // return an empty string.
        byte[] hexToBytes = AppStatics.hexToBytes(str3);
        if (!TextUtils.isEmpty(str2) && bArr.length >= 16 && hexToBytes.length >= 16) {
            try {
                byte[] aesDecrypt = aesDecrypt(AppStatics.hexToBytes(str2), bArr, hexToBytes);
                // A failed decrypt yields an empty array, which this turns into an empty string.
                str4 = new String(aesDecrypt, "UTF-8");
            } catch (UnsupportedEncodingException unused3) {
            }
        }
        return str4;
    }

    /**
     * Arguments are ciphertext, key and IV. A key of 16, 24 or 32 bytes is needed by AES, and CBC
     * wants exactly 16 IV bytes; other lengths pass the checks below but fail in init and give an
     * empty array.
     */
    public static byte[] aesDecrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr.length == 0) {
            return new byte[0];
        }
        if (bArr2 == null) {
            return new byte[0];
        }
        if (bArr2.length < 16) {
            return new byte[0];
        }
        if (bArr3 == null) {
            return new byte[0];
        }
        if (bArr3.length < 16) {
            return new byte[0];
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, new IvParameterSpec(bArr3));
            // A wrong key or damaged ciphertext usually fails the padding check and lands in the
            // BadPaddingException branch.
            return instance.doFinal(bArr);
        } catch (NoSuchAlgorithmException unused) {
            return new byte[0];
        } catch (NoSuchPaddingException unused2) {
            return new byte[0];
        } catch (InvalidKeyException unused3) {
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused4) {
            return new byte[0];
        } catch (IllegalBlockSizeException unused5) {
            return new byte[0];
        } catch (BadPaddingException unused6) {
            return new byte[0];
        }
    }

    /**
     * Mirror of decryptWithKey: the hex key must decode to at least 16 bytes before encryptString
     * runs.
     */
    public static String encryptWithKey(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (TextUtils.isEmpty(str2)) {
            return "";
        }
        byte[] hexToBytes = AppStatics.hexToBytes(str2);
        if (hexToBytes.length < 16) {
            return "";
        }
        return encryptString(str, hexToBytes);
    }

    // The IV and the ciphertext are interleaved as hex segments of fixed width
    public static String encryptString(String str, byte[] bArr) {
        byte[] bArr2;
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (bArr == null) {
            return "";
        }
        if (bArr.length < 16) {
            return "";
        }
        // A fresh random IV per call makes two encryptions of the same text differ, which is why
        // the IV has to travel inside the output.
        byte[] randomBytes = BytesGenerator.randomBytes(16);
        if (TextUtils.isEmpty(str)) {
            bArr2 = new byte[0];
        } else if (bArr.length < 16) {
            bArr2 = new byte[0];
        } else if (randomBytes.length < 16) {
            bArr2 = new byte[0];
        } else {
            try {
                bArr2 = aesEncrypt(str.getBytes("UTF-8"), bArr, randomBytes);
            } catch (UnsupportedEncodingException unused) {
                bArr2 = new byte[0];
            }
        }
        if (bArr2 != null && bArr2.length != 0) {
            String bytesToHex = AppStatics.bytesToHex(randomBytes);
            String bytesToHex2 = AppStatics.bytesToHex(bArr2);
            if (!TextUtils.isEmpty(bytesToHex) && !TextUtils.isEmpty(bytesToHex2)) {
                try {
                    // Interleaves ciphertext hex c and IV hex v as c[0,6) v[0,6) c[6,10) v[6,16)
                    // c[10,16) v[16,32) c[16,end), the exact layout decryptString slices apart;
                    // the ciphertext hex is always at least 32 digits, so every slice fits.
                    str2 = bytesToHex2.substring(0, 6) + bytesToHex.substring(0, 6) + bytesToHex2.substring(6, 10) + bytesToHex.substring(6, 16) + bytesToHex2.substring(10, 16) + bytesToHex.substring(16) + bytesToHex2.substring(16);
                } catch (Exception unused2) {
                }
            }
        }
        return str2;
    }

    /**
     * Output is the 16 IV bytes followed by the ciphertext; when aesEncrypt fails the result is
     * the IV alone.
     */
    public static byte[] aesEncryptWithIv(byte[] bArr, byte[] bArr2) {
        byte[] randomBytes = BytesGenerator.randomBytes(16);
        byte[] aesEncrypt = aesEncrypt(bArr, bArr2, randomBytes);
        byte[] bArr3 = new byte[(randomBytes.length + aesEncrypt.length)];
        System.arraycopy(randomBytes, 0, bArr3, 0, randomBytes.length);
        System.arraycopy(aesEncrypt, 0, bArr3, randomBytes.length, aesEncrypt.length);
        return bArr3;
    }

    /**
     * Arguments are plaintext, key and IV, with the same key and IV limits as aesDecrypt; an empty
     * plaintext gives an empty array rather than one padding block.
     */
    public static byte[] aesEncrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr == null) {
            return new byte[0];
        }
        if (bArr.length == 0) {
            return new byte[0];
        }
        if (bArr2 == null) {
            return new byte[0];
        }
        if (bArr2.length < 16) {
            return new byte[0];
        }
        if (bArr3.length < 16) {
            return new byte[0];
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(bArr3));
            return instance.doFinal(bArr);
        } catch (NoSuchAlgorithmException unused) {
            return new byte[0];
        } catch (NoSuchPaddingException unused2) {
            return new byte[0];
        } catch (InvalidKeyException unused3) {
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused4) {
            return new byte[0];
        } catch (IllegalBlockSizeException unused5) {
            return new byte[0];
        } catch (BadPaddingException unused6) {
            return new byte[0];
        }
    }

    /**
     * Reads j as nanoseconds, rounds half away from zero into the unit below and right-aligns in
     * six characters. The cutoffs avoid showing 1000 of a unit: 999499 gives 999 µs, 999500 gives
     * 1 ms, 1234567 gives "  1 ms" and -1500 gives -2 µs.
     */
    public static final String formatDuration(long j) {
        String format = String.format("%6s", Arrays.copyOf(new Object[]{j <= -999500000 ? ((j - 500000000) / 1000000000) + " s " : j <= -999500 ? ((j - 500000) / 1000000) + " ms" : j <= 0 ? ((j - 500) / 1000) + " \u00b5s" : j < 999500 ? ((j + 500) / 1000) + " \u00b5s" : j < 999500000 ? ((j + 500000) / 1000000) + " ms" : ((j + 500000000) / 1000000000) + " s "}, 1));
        b_2.l(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public static String getSystemProperty(String str, String str2) {
        String str3;
        try {
            // Reads the property through the platform SystemProperties class by reflection; if the
            // class or method cannot be found or called, the default is used.
            Method methodOrNull = CoroutineUtils.getMethodOrNull(CoroutineUtils.loadClass("android.os.SystemProperties"), "get", String.class, String.class);
            Object[] objArr = {str, str2};
            if (methodOrNull == null) {
                throw new UnsupportedOperationException();
            }
            Object invoke;
            try {
                invoke = methodOrNull.invoke(null, objArr);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException invokeError) {
                Log.log("ReflectionUtils", "invoke Exception");
                throw new UnsupportedOperationException();
            }
            // A non-string result also falls back to the default.
            if (invoke instanceof String) {
                str3 = (String) invoke;
            } else {
                str3 = str2;
            }
        } catch (Exception unused) {
            Log.log("SystemPropertiesUtil", "get SystemProperties Exception");
            str3 = str2;
        }
        // When only the default came back, retry with the alternate property name
        if (TextUtils.equals(str3, str2)) {
            String str6;
            // The map is built on first use inside this lock, so concurrent callers see one
            // complete map.
            synchronized (AppUtils.class) {
                if (emuiPropertyMap == null) {
                    initPropertyMap();
                }
                str6 = (String) emuiPropertyMap.get(str);
            }
            // The recursion ends after one step because no alternate name is itself a key in the
            // map.
            if (!TextUtils.isEmpty(str6)) {
                return getSystemProperty(str6, str2);
            }
        }
        return str3;
    }

    /**
     * Replaces the map with four fixed pairs; each value is an alternate name read when its key
     * gives only the default.
     */
    public static void initPropertyMap() {
        HashMap hashMap = new HashMap(4);
        emuiPropertyMap = hashMap;
        hashMap.put("ro.hw.country", "msc.sys.country");
        emuiPropertyMap.put("ro.build.hw_emui_api_level", "ro.build.magic_api_level");
        emuiPropertyMap.put("ro.build.version.emui", "ro.build.version.magic");
        emuiPropertyMap.put("ro.config.hw_nlp", "msc.config.nlp");
    }


    /**
     * The continuation is resumed with the exception's failure value when the state holds one and
     * with the state's value otherwise. With z true the continuation must be a DispatchedCont; the
     * thread context from countOrElement is set around the inner resume and restored afterwards
     * unless an undispatched coroutine says not to.
     */
    public static final void resumeWithResult(CompletedState completedState, Continuation continuation, boolean z) {
        Object state = completedState.getState();
        Throwable exception = completedState.getException(state);
        Object createFailure = exception != null ? p_2.m(exception) : completedState.getValue(state);
        if (z) {
            DispatchedCont dispatchedCont = (DispatchedCont) continuation;
            Continuation continuation2 = dispatchedCont.continuation;
            Object obj = dispatchedCont.countOrElement;
            CoroutineContext context = continuation2.getContext();
            Object updateThreadContext = ThreadContext.updateThreadContext(context, obj);
            ScopedContext undispatchedCoroutine = updateThreadContext != ThreadContext.NO_THREAD_ELEMENTS ? Undispatched.create(continuation2, context, updateThreadContext) : null;
            try {
                dispatchedCont.continuation.resumeWith(createFailure);
            } finally {
                if (undispatchedCoroutine == null || undispatchedCoroutine.shouldRestore()) {
                    ThreadContext.restoreThreadContext(context, updateThreadContext);
                }
            }
        } else {
            continuation.resumeWith(createFailure);
        }
    }

    @Override
    public Object currentValue() {
        // Returns the timeout from AppServices.
        ValueHolder holder = Registry.holder;
        return AppServices.instance.get().getTimeout();
    }

    // Converts the long, read as unsigned, to a double
    public static final double toUnitDouble(long j) {
        // Treats the bits as unsigned: the upper 53 bits are scaled by 2048 and the low 11 added,
        // so -1L gives about 1.8446744073709552E19 instead of -1.0.
        return (double) (j >>> 11) * 2048 + (j & 2047);
    }

    /**
     * Names the same four values checkPriority accepts; any other value throws
     * IllegalArgumentException.
     */
    public static String priorityName(int i) {
        if (i == 100) {
            return "HIGH_ACCURACY";
        }
        if (i != 102) {
            if (i == 104) {
                return "LOW_POWER";
            }
            if (i == 105) {
                return "PASSIVE";
            }
            throw new IllegalArgumentException();
        }
        return "BALANCED_POWER_ACCURACY";
    }

    /**
     * Straight-line distance from (f, f2) to (f3, f4): (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float f, float f2, float f3, float f4) {
        double hypot = Math.hypot(f3 - f, f4 - f2);
        return (float) hypot;
    }

    /**
     * Returns the four corners as eight floats in the order left-top, right-top, right-bottom,
     * left-bottom, the x,y pair layout boundsOf reads.
     */
    public static float[] rectToPoints(RectF rectF) {
        return new float[]{rectF.left, rectF.top, rectF.right, rectF.top, rectF.right, rectF.bottom, rectF.left, rectF.bottom};
    }


    /**
     * The "NULL" default is not empty, so a missing property is cached too; an empty value is read
     * again on the next call.
     */
    public static String getEmuiVersion() {
        if (!TextUtils.isEmpty(emuiVersion)) {
            return emuiVersion;
        }
        emuiVersion = getSystemProperty("ro.build.version.emui", "NULL");
        return emuiVersion;
    }

    /**
     * Here the default is empty, so when the property is missing it is read again on every call.
     */
    public static String getBoardPlatform() {
        if (!TextUtils.isEmpty(boardPlatform)) {
            return boardPlatform;
        }
        boardPlatform = getSystemProperty("ro.board.platform", "");
        return boardPlatform;
    }

    public static String getDisplayVersion() {
        if (!TextUtils.isEmpty(displayVersion)) {
            return displayVersion;
        }
        // The three properties are tried in this order and the first one not "NULL" is kept; if
        // all are "NULL", Build.DISPLAY is the result.
        String[] strArr = {getSystemProperty("ro.build.realversion.id", "NULL"), getSystemProperty("ro.build.cust.id", "NULL"), getSystemProperty("ro.build.display.id", "NULL")};
        displayVersion = Build.DISPLAY;
        for (int i = 0; i < 3; i++) {
            String str = strArr[i];
            if (!"NULL".equals(str)) {
                displayVersion = str;
                return displayVersion;
            }
        }
        return displayVersion;
    }

    /**
     * Only 1 and 2 pass; 0, 3 and negatives are rejected.
     */
    public static final boolean isSupportedValue(int i) {
        return i == 1 || i == 2;
    }

    /**
     * Moves from f at f3 = 0 to f2 at f3 = 1; f3 = 0.25 between 0 and 8 gives 2. Values of f3
     * outside 0 to 1 extrapolate.
     */
    public static float lerp(float f, float f2, float f3) {
        return ((1.0F - f3) * f) + (f3 * f2);
    }

    /**
     * An input type of 0 is InputType.TYPE_NULL, so this is false for a field that asks for no
     * keyboard input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Stores the owner as the view's tag under the view_tree_view_model_store_owner id, so code
     * that reads that tag from the view finds this owner.
     */
    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(R.id_2.view_tree_view_model_store_owner, viewModelStoreOwner);
    }


    @Override
    public Object resolve(Request request) {
        // No request is resolved here; every call returns null.
        return null;
    }
}
