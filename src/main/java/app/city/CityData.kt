/*
 * Holds the fixed list of 81 cities as one shared, mutable list. The list is ordered by city code
 * from 1 to 81, not by name.
 */
package app.city

object CityData {
    /**
     * Codes run from 1 to 81 in list order, so the city with code n is at index n - 1; for
     * example, code 34 is at index 33. All callers share the list and its City objects, so any
     * change to isSelected is seen everywhere. Because isSelected is a constructor property, it
     * also takes part in equals, so a selected city does not equal an unselected copy.
     */
    val cities = arrayListOf(
        City(1, "Adana"), City(2, "Adıyaman"), City(3, "Afyon"), City(4, "Ağrı"),
        City(5, "Amasya"), City(6, "Ankara"), City(7, "Antalya"), City(8, "Artvin"),
        City(9, "Aydın"), City(10, "Balıkesir"), City(11, "Bilecik"), City(12, "Bingöl"),
        City(13, "Bitlis"), City(14, "Bolu"), City(15, "Burdur"), City(16, "Bursa"),
        City(17, "Çanakkale"), City(18, "Çankırı"), City(19, "Çorum"), City(20, "Denizli"),
        City(21, "Diyarbakır"), City(22, "Edirne"), City(23, "Elazığ"), City(24, "Erzincan"),
        City(25, "Erzurum"), City(26, "Eskişehir"), City(27, "Gaziantep"), City(28, "Giresun"),
        City(29, "Gümüşhane"), City(30, "Hakkari"), City(31, "Hatay"), City(32, "Isparta"),
        City(33, "Mersin"), City(34, "İstanbul"), City(35, "İzmir"), City(36, "Kars"),
        City(37, "Kastamonu"), City(38, "Kayseri"), City(39, "Kırklareli"), City(40, "Kırşehir"),
        City(41, "Kocaeli"), City(42, "Konya"), City(43, "Kütahya"), City(44, "Malatya"),
        City(45, "Manisa"), City(46, "K.Maraş"), City(47, "Mardin"), City(48, "Muğla"),
        City(49, "Muş"), City(50, "Nevşehir"), City(51, "Niğde"), City(52, "Ordu"),
        City(53, "Rize"), City(54, "Sakarya"), City(55, "Samsun"), City(56, "Siirt"),
        City(57, "Sinop"), City(58, "Sivas"), City(59, "Tekirdağ"), City(60, "Tokat"),
        City(61, "Trabzon"), City(62, "Tunceli"), City(63, "Şanlıurfa"), City(64, "Uşak"),
        City(65, "Van"), City(66, "Yozgat"), City(67, "Zonguldak"), City(68, "Aksaray"),
        City(69, "Bayburt"), City(70, "Karaman"), City(71, "Kırıkkale"), City(72, "Batman"),
        City(73, "Şırnak"), City(74, "Bartın"), City(75, "Ardahan"), City(76, "Iğdır"),
        City(77, "Yalova"), City(78, "Karabük"), City(79, "Kilis"), City(80, "Osmaniye"),
        City(81, "Düzce")
    )

}
