package app.logging;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public final class TaggedLogger {
  public final String prefix;
  public final String tag;
  public final int level;

  /**
   * Builds the prefix from tagArgs, e.g. "a" and "b" give "[a,b] "; no tagArgs gives an empty
   * prefix.
   */
  public TaggedLogger(String tag,String... tagArgs){
    int length = tagArgs.length;
    String prefix;
    if (length == 0) {
      prefix = "";
    } else {
      StringBuilder sb = new StringBuilder("[");
      for(int i=0;i<length;i++) {
        String s = tagArgs[i];
        // A comma is added only once something follows the opening bracket.
        if (sb.length()>1) {
          sb.append(",");
        }
        sb.append(s);
      }
      prefix = sb.append("] ").toString();
    }
    this.prefix = prefix;

    this.tag = tag;
    new GmsLogger(tag);
    // Lowest priority that is loggable for the tag, 8 when none is.
    int i = 2;
    while(i<=7 && !Log.isLoggable(this.tag,i)){
      i++;
    }
    this.level = i;
  }

  /**
   * Formats a debug-level message when debug logging is enabled for the tag.
   */
  public final void logDebug(String format, Object... args) {
    // Log.DEBUG is 3, so this passes only when the tag's lowest loggable priority is 3 or less.
    if(this.level<= Log.DEBUG) {
      // Without args the format is used as is, so a lone '%' never reaches String.format.
      String message = args.length>0 ? String.format(Locale.US, format, args) : format;
      this.prefix.concat(message);
    }
  }

  /**
   * Formats a message regardless of the enabled level.
   */
  public final void log(String format, Object... args){
    String message = args.length>0 ? String.format(Locale.US,format,args):format;
    this.prefix.concat(message);
  }
}
