package app.barcode.decode;

import java.nio.charset.Charset;

/**
 * Encoding related utilities.
 */
public final class Charsets {

    /**
     * Read once at class load; later changes to the default charset are not reflected.
     */
    public static final String DEFAULT_CHARSET_NAME = Charset.defaultCharset().name();

    /**
     * Whether the platform default charset is {@code Shift_JIS} or {@code EUC-JP}.
     */
    public static final boolean IS_SHIFT_JIS_OR_EUC =
            "Shift_JIS".equalsIgnoreCase(DEFAULT_CHARSET_NAME) ||
                    "EUC-JP".equalsIgnoreCase(DEFAULT_CHARSET_NAME);
}
