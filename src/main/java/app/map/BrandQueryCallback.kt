package app.map

import app.storage.CircleQueryCallback
import com.synomex.trugoapp.view.layout.TrugoMapLayout

/** A tap on a station's brand pin; handled as a tap on its marker. */
class BrandQueryCallback(mapLayout: TrugoMapLayout) : CircleQueryCallback(mapLayout)
