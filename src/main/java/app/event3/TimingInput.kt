package app.event3

import java.time.Duration

/** What the GPS sheet's timer shows. */
sealed class TimingInput {
    /** Time left until the race starts. */
    data class Countdown(val timeLeft: Duration) : TimingInput()
}
