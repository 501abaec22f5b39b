/*
 * An empty BaseResponse subclass; @Keep stops code shrinking from removing or renaming it.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class AddOrDeleteFavoriteResponse : BaseResponse()
