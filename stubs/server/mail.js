// Local stand-in for the app's back end: mail goes nowhere; each message is stored as a MailOutbox
// row (readable with the master key) and logged, with the links it carries.
'use strict';

async function send({ to, subject, text, link, kind }) {
  const mail = new Parse.Object('MailOutbox');
  mail.setACL(new Parse.ACL());
  await mail.save({ to, subject, text, link: link || null, kind: kind || 'mail' }, { useMasterKey: true });
  console.log(`[mail] to=${to} subject=${subject}${link ? ` link=${link}` : ''}`);
  return mail;
}

module.exports = {
  send,
  // Parse Server email adapter (password reset, verification mails of Parse Server itself).
  adapter: {
    sendMail(options) {
      return send({ to: options.to, subject: options.subject, text: options.text, kind: 'parse-server' });
    },
  },
};
