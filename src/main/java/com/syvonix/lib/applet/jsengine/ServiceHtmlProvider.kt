package com.syvonix.lib.applet.jsengine

/**
 * The page the WebView engine runs an applet's service in (written next to the framework files,
 * so "service.js" is the framework's service layer). It gives window.injectHtml: the package
 * scripts in params.content are added one after another, and when the last has loaded the native
 * side is told through invoke("injectHtmlCallback", {callbackId}).
 */
@Suppress("FunctionName")
internal fun ServiceHtmlProvider(): String = """<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<script>
window.injectHtml = function (parent, params, callbackId) {
  var holder = document.createElement('div');
  holder.innerHTML = (params && params.content) || '';
  var sources = [];
  holder.querySelectorAll('script').forEach(function (s) { if (s.src) sources.push(s.src); });
  var done = function () {
    if (callbackId && window.__NativeJSBridge__) {
      window.__NativeJSBridge__.invoke('injectHtmlCallback', JSON.stringify({ callbackId: callbackId }), null);
    }
  };
  var next = function (i) {
    if (i >= sources.length) { done(); return; }
    var script = document.createElement('script');
    script.charset = 'utf-8';
    script.src = sources[i];
    script.onload = script.onerror = function () { next(i + 1); };
    (parent || document.head).appendChild(script);
  };
  next(0);
};
</script>
<script charset="utf-8" src="service.js"></script>
</head>
<body></body>
</html>
"""
