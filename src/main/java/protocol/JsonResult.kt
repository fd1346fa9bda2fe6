package protocol

/** A debugger protocol result, under the name the request key uses. */
typealias JsonResult = rpc.RpcResult
