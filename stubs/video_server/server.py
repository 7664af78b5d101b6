#!/usr/bin/env python3
"""Stand-in for the app's video server: answers GET /playlist?pid=<pid> with that playlist of
playlists.json in the app's VideoClassData form ({"data": {"total": n, "search_lists": [...]}}),
total 0 for an unknown pid; each entry's video address is made absolute on this server. Run: python3 stubs/video_server/server.py [port] (default 8765)."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'playlists.json'), encoding='utf-8') as f:
    PLAYLISTS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != '/playlist':
            self.send_error(404)
            return
        entries = [dict(e, url='http://' + self.headers['Host'] + e['url'])
                   for e in PLAYLISTS.get(parse_qs(url.query).get('pid', [''])[0], [])]
        body = json.dumps({'data': {'total': len(entries), 'search_lists': entries}}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print(f'video server on http://127.0.0.1:{port}/', flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
