package capture

/** What a finished recording reports along with its file. */
class RecordingInfo
