package holder

/** Hands a repository to the callbacks of a request made through it. */
class RepositoryHolder(val repository: Any)
