// Local stand-in for the app's back end: cloud code entry point (Parse Server option "cloud").
// One file per feature area; each defines its functions under the wire names of ./names.js.
'use strict';

require('./start');
require('./email');
