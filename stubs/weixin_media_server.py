# Stand-in for WeChat's media server: serves FOLDER/ID for /cgi-bin/media/get?media_id=ID, else 404.
# Run: python3 stubs/weixin_media_server.py PORT FOLDER
import http.server, os, sys, urllib.parse

class Handler(http.server.SimpleHTTPRequestHandler):
	def translate_path(self, path):
		query = urllib.parse.parse_qs(urllib.parse.urlsplit(path).query)
		return os.path.join(sys.argv[2], os.path.basename(query.get('media_id', [''])[0]))

server = http.server.HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print('listening', flush=True)
server.serve_forever()
