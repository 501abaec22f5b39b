/*
 * Runs the owning DropdownPopup's destroy each time its PopupWindow is dismissed.
 */
package app.core;

import android.widget.PopupWindow;

/** 弹窗关闭时，释放所属的DropdownPopup */
public final class DismissListener
    implements PopupWindow.OnDismissListener {

  public final DropdownPopup owner;

  /** 从外部获取到popup的引用，并持有 */
  public DismissListener(DropdownPopup ref) { owner = ref; }

  /** 弹窗关闭时回调 */
  @Override
  public final void onDismiss() { owner.destroy(); }

}
