package model

/** The events overview's prompt to verify the profile. */
object ProfilePromptItem
