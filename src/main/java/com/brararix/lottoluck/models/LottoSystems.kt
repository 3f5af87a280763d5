/*
 * Describes one lotto system: a name, the counts of normal and extra numbers, and each pool as a
 * string. id stays 0 unless set.
 */
package com.brararix.lottoluck.models

class LottoSystems() {

    var id = 0
    var lottoname = ""
    var normalnumberscount = 0
    var extranumberscount = 0
    var normalnumberspool = ""
    var extranumberspool = ""

    /**
     * The parameters interleave counts and pools, unlike the field order above.
     */
    constructor(
        lottoname:String,
        normalnumberscount: Int,
        normalnumberspool: String,
        extranumberscount: Int,
        extranumberspool: String
    ) : this() {

        this.lottoname = lottoname
        this.normalnumberscount = normalnumberscount
        this.normalnumberspool = normalnumberspool
        this.extranumberscount = extranumberscount
        this.extranumberspool = extranumberspool
    }
}
