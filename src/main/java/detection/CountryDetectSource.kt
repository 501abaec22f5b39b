package detection

/** Where the country picker can read the user's region code from. */
enum class CountryDetectSource { SimCard, Network, DeviceLocale }
