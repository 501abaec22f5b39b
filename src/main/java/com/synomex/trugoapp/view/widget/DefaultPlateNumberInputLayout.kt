/*
 * Adds nothing to DefaultInputLayout and behaves exactly like its parent.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet

class DefaultPlateNumberInputLayout (context: Context, attrs: AttributeSet)
    : DefaultInputLayout(context, attrs){

}
