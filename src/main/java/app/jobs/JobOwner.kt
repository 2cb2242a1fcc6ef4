package app.jobs

/** Something that starts jobs and hands out their handles. */
interface JobOwner
