/*
 * A constraint helper that keeps a progress value and reads two boolean attributes, enabled and
 * reverse, from XML in its i override.
 */
package constraint.layer;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Styleables;

// 约束布局辅助类: 保存进度，并从属性中读取两个开关
public final class MotionLayer  extends androidx.constraintlayout.widget.a_2 implements MotionHost.Callback {

  public boolean enabled;
  public boolean reverse;

  @Override
  public final void i(AttributeSet attrs) {
    super.i(attrs);
    // Only attributes present in the set are visited. Indices 1 and 0 of motionLayerAttrs fill
    // enabled and reverse, using the current field value as the default.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.motionLayerAttrs);
      final int count = a.getIndexCount();
      for (int i = 0; i < count; i++) {
        int attr = a.getIndex(i);
        if (attr == 1) {
          enabled = a.getBoolean(attr, enabled);
        } else if (attr == 0) {
          reverse = a.getBoolean(attr, reverse);
        }
      }
      // The TypedArray is obtained only when attrs is non-null and is recycled once reading ends.
      a.recycle();

    }

  }

  @Override public void onStart() {}
  @Override public void onStop() {}

  public void setProgress(float progress) {

    // The value is stored before any view lookup, so getProgress returns it whichever branch runs.
    this.progress = progress;

    int count = b;

    if (count > 0) {

      ConstraintLayout layout = ((ConstraintLayout) getParent());
      // g is reallocated only when it is null or its length differs from b, so repeated calls with
      // the same b reuse the array.
      if (g == null || g.length != b) {
        g = new View[b];
      }
      for (int i = 0; i < b; i++) {
        int id = a[i];
        View view = layout.d(id);
        g[i] = view;
      }
      // views refers to the same array as g, not a copy.
      views = g;
      for (int i = 0; i < b; i++) {
        View view = views[i];
      }
    } else {

      ViewGroup layout = ((ViewGroup) getParent());

      count = layout.getChildCount();

      for (int i = 0; i < count; i++) {
        View view = layout.getChildAt(i);
        boolean b = view instanceof MotionLayer;
      }
    }
  }
  public float progress;
  public float getProgress() {

    return progress;
  }

  public View [] views;

  protected MotionLayer() {
    super(null);
  }

}
