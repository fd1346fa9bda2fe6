package rpc

/** A result object of the debugger's protocol calls (serialized field by field, see JsonField). */
interface RpcResult
