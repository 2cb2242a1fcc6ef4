package design

/** The SportID design (Veldezo or Material) under the name the registration code uses. */
typealias DesignService = nu.veldezo.sportid.SportIdDesign
