package app.query

import app.storage.CircleQueryCallback
import com.synomex.trugoapp.view.layout.TrugoMapLayout

/** A tap on a restricted station's pin; handled as a tap on its marker. */
class RestrictedQueryCallback(mapLayout: TrugoMapLayout) : CircleQueryCallback(mapLayout)
