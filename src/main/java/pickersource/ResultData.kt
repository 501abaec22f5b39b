package pickersource

/**
 * Where a picked image comes from. BOTH lets the user choose in a dialog first.
 */
enum class ResultData {
    BOTH, CAMERA, GALLERY
}
