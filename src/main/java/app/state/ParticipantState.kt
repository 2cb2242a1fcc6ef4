package app.state

/** The UI state of a participant's page (ParticipantViewModel.state); nothing is set on it yet. */
class ParticipantState
