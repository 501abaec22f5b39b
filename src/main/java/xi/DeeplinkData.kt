package xi

/**
 * The path segments and query parameters of a deep link URI.
 */
class DeeplinkData {
    var pathSegments = ArrayList<String>()
    var queryParams = HashMap<String, String>()
}
