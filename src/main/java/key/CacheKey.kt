package key

/** A key the type cache looks its entries up by. */
interface CacheKey
