package calls

/** The parameters a Koin definition is resolved with (logged as they are put on the scope's stack). */
typealias CallInfo = org.koin.core.parameter.ParametersHolder
