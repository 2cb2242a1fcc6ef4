package nu.veldezo.sportid

/** The look of the SportID screens, picked by the host theme's design attribute (0 or 1). */
enum class SportIdDesign {
    VELDEZO,
    MATERIAL,
}
