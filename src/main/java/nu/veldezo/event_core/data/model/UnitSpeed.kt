package nu.veldezo.event_core.data.model

enum class UnitSpeed { KILOMETERS_PER_HOUR, MILES_PER_HOUR }
