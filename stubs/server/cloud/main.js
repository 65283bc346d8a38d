// Local stand-in for the app's back end: cloud code entry point (Parse Server option "cloud").
// One file per feature area; each defines its functions under the wire names of ./names.js.
'use strict';

require('./start');
require('./email');
require('./auth');
require('./booking');
require('./chat');
require('./ixtetia-booking');
require('./posts');
require('./search');
require('./notifications');
require('./ixtetia');
require('./account');
