package processing

import callbacks.ResultCallback
import requests.Request

/** Answers requests, handing each result to the request's callback. */
abstract class Processor {
    abstract fun process(request: Request, callback: ResultCallback): Any

    companion object {
        @JvmStatic
        fun process(processor: Processor, request: Request, callback: ResultCallback): Any = processor.process(request, callback)
    }
}
